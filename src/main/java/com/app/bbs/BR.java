package com.app.bbs;

/** Data binding variable ids under the name HeaderviewSectionPostDetailBindingImpl uses, with the values DataBinderMapperImpl gives them. */
public final class BR {
    public static final int _all = 0;
    public static final int content = 41;
    public static final int post = 73;
    public static final int postSubject = 49;
    public static final int praiseCount = 36;
    public static final int replyCount = 55;
    public static final int sendFromPC = 47;
    public static final int vmodel = 90;
}
