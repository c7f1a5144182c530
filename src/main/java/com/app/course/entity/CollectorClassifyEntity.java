/*
 * Plain bean tree for grouping collected questions: a total, a list of first-level nodes, and
 * under each a list of last-level nodes, each level with its own questionCollectionCount. No
 * parsing, checks or defaults are added here, so lists stay null and counts 0 until setters or an
 * outside mapper fill them, and nothing keeps total in step with the per-node counts.
 */
package com.app.course.entity;

import java.util.List;

// 收藏分类的 bean
public class CollectorClassifyEntity {

    /**
     * Stored as given; not computed from the node lists.
     */
    private int total;
    private List<FirstLevelNodeListEntity> firstLevelNodeList;

    /**
     * Returns the stored list, so edits through it change this bean; null until set.
     */
    public List<FirstLevelNodeListEntity> getFirstLevelNodeList() {
        return firstLevelNodeList;
    }

    public int getTotal() {
        return total;
    }

    public void setFirstLevelNodeList(List<FirstLevelNodeListEntity> firstLevelNodeList) {
        this.firstLevelNodeList = firstLevelNodeList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so it can be created without an enclosing CollectorClassifyEntity; mirrors
     * the first-level fields that ChapterEntity parses, but holds last-level nodes directly with
     * no second level in between.
     */
    public static class FirstLevelNodeListEntity {

        private int firstLevelNodeId;
        private String firstLevelNodeSequence;
        private int questionCollectionCount;
        private String firstLevelNodeName;
        private List<LastLevelNodeListEntity> lastLevelNodeList;

        public int getFirstLevelNodeId() {
            return firstLevelNodeId;
        }

        public String getFirstLevelNodeName() {
            return firstLevelNodeName;
        }

        public String getFirstLevelNodeSequence() {
            return firstLevelNodeSequence;
        }

        /**
         * Returns the stored list itself, null until set.
         */
        public List<LastLevelNodeListEntity> getLastLevelNodeList() {
            return lastLevelNodeList;
        }

        public int getQuestionCollectionCount() {
            return questionCollectionCount;
        }

        public void setFirstLevelNodeId(int firstLevelNodeId) {
            this.firstLevelNodeId = firstLevelNodeId;
        }

        public void setFirstLevelNodeName(String firstLevelNodeName) {
            this.firstLevelNodeName = firstLevelNodeName;
        }

        public void setFirstLevelNodeSequence(String firstLevelNodeSequence) {
            this.firstLevelNodeSequence = firstLevelNodeSequence;
        }

        public void setLastLevelNodeList(List<LastLevelNodeListEntity> lastLevelNodeList) {
            this.lastLevelNodeList = lastLevelNodeList;
        }

        public void setQuestionCollectionCount(int questionCollectionCount) {
            this.questionCollectionCount = questionCollectionCount;
        }

        /**
         * Leaf of the tree; its questionCollectionCount is separate from the parent's and is not
         * added up anywhere here.
         */
        public static class LastLevelNodeListEntity {

            private int lastLevelNodeId;
            private String lastLevelNodeName;
            private int questionCollectionCount;

            public int getLastLevelNodeId() {
                return lastLevelNodeId;
            }

            public String getLastLevelNodeName() {
                return lastLevelNodeName;
            }

            public int getQuestionCollectionCount() {
                return questionCollectionCount;
            }

            public void setLastLevelNodeId(int lastLevelNodeId) {
                this.lastLevelNodeId = lastLevelNodeId;
            }

            public void setLastLevelNodeName(String lastLevelNodeName) {
                this.lastLevelNodeName = lastLevelNodeName;
            }

            public void setQuestionCollectionCount(int questionCollectionCount) {
                this.questionCollectionCount = questionCollectionCount;
            }
        }
    }
}
