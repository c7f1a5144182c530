/*
 * Screen contract driven by the address book presenter; of its methods, the presenter shown calls
 * only showContactSections, showAllContacts and showPagedContacts, each with a list of
 * AddrBookEntity sections.
 */
package com.app.message.ui.addrbook;

import com.app.core.greendao.dao.TeacherEntity;
import com.app.core.greendao.entity.MyfriendEntity;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.ui.base.MvpView;
import com.app.message.entity.AddrBookEntity;

import java.util.List;

public interface AddrBookView extends MvpView {

    void showTeacher(TeacherEntity entity);

    @Deprecated
    void showFriend(MyfriendEntity entity);

    void showGroup(GroupEntity group);

    void showPagedContacts(List<AddrBookEntity> sections, boolean showFooter);

    void showAllContacts(List<AddrBookEntity> sections);

    void showFriendCount(int count);

    void showInterestedUserList();

    void showContactSections(List<AddrBookEntity> sections);
}
