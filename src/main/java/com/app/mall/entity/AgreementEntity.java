/*
 * Models one node of a tree of titled text items. Each node has an int id, a title, content, a
 * parent link and a list of children, and setChildren keeps the two directions of the tree in
 * step.
 */
package com.app.mall.entity;

import java.util.List;

public class AgreementEntity {
    private List<AgreementEntity> children;
    private String content;
    private int id;
    private AgreementEntity parent;
    private String title;

    public List<AgreementEntity> getChildren() {
        return this.children;
    }

    public String getContent() {
        return this.content;
    }

    public int getId() {
        return this.id;
    }

    public AgreementEntity getParent() {
        return this.parent;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Points every non-null child back at this node. A null list or null entries are skipped, and
     * the list itself is kept by reference, so later additions to it are not re-linked.
     */
    public void setChildren(List<AgreementEntity> children) {
        this.children = children;
        if (children != null) {
            for (AgreementEntity child : children) {
                if (child != null) {
                    child.setParent(this);
                }
            }
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParent(AgreementEntity parent) {
        this.parent = parent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
