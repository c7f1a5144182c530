/*
 * Display contract for an interaction row: question, body, avatar, identity badge, title,
 * description, time and image. The read state comes from NotifyReadInterface, which InteractEntity
 * satisfies through isRead.
 */
package com.app.core.greendao.entity;

public interface InteractEntityUIInterface extends NotifyReadInterface
{
    
    public String getQuestion();
    public String getInteractContent();
    
    public String getInteractTitleImg();
    
    public int getIdentitydenRes();
    
    
    public boolean hasIdentity();
    
    public String getInteractTitle();
    
    public String getInteractTitleDesc();
    
    public String getTimeSpan();
    
    public boolean hasContentImg();
    
    public String getContentImg();
    
    public boolean hasQuestionTitle();



}
