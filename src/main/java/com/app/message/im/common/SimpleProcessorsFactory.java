package com.app.message.im.common;

import com.app.message.im.consult.notify.AbstractProcessor;
import com.app.message.im.consult.notify.processors.ConsultCloseProcessor;
import com.app.message.im.consult.notify.processors.ConsultCreateProcessor;
import com.app.message.im.consult.notify.processors.ConsultTransferProcessor;
import com.app.message.im.consult.notify.processors.TeacherOfflineProcessor;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.announcement.processor.GroupAnnouncementChangeProcessor;
import com.app.message.im.modules.announcement.processor.GroupAnnouncementRemovedProcessor;
import com.app.message.im.modules.at.processor.GroupAtProcessor;
import com.app.message.im.modules.offlinenotify.processor.BaseOfflineNotifyProcessor;
import com.app.message.im.modules.offlinenotify.processor.GroupAnnounceOfflineProcessor;
import com.app.message.im.modules.offlinenotify.processor.GroupAtOfflineProcessor;
import com.app.message.im.modules.offlinenotify.processor.GroupDismissOfflineProcessor;
import com.app.message.im.modules.offlinenotify.processor.GroupInfoOfflineProcessor;
import com.app.message.im.modules.offlinenotify.processor.GroupTransferOfflineProcessor;
import com.app.message.im.modules.offlinenotify.processor.MemberChangeOfflineProcessor;
import com.app.message.im.modules.offlinenotify.processor.MemberInfoOfflineProcessor;
import com.app.message.im.modules.onlinenotify.processor.GroupDismissProcessor;
import com.app.message.im.modules.onlinenotify.processor.GroupForbiddenProcessor;
import com.app.message.im.modules.onlinenotify.processor.GroupInfoChangeProcessor;
import com.app.message.im.modules.onlinenotify.processor.GroupTransferProcessor;
import com.app.message.im.modules.onlinenotify.processor.MemberForbiddenProcessor;
import com.app.message.im.modules.onlinenotify.processor.MemberIdentityChangeProcessor;
import com.app.message.im.modules.onlinenotify.processor.MemberInfoChangeProcessor;
import com.app.message.im.modules.onlinenotify.processor.UserForbiddenProcessor;
import com.app.message.im.modules.onlinenotify.processor.UserInvitedProcessor;
import com.app.message.im.modules.onlinenotify.processor.UserKickedProcessor;
import com.app.message.im.modules.onlinenotify.processor.UserQuitProcessor;
import com.app.message.im.skynet.SkynetConsultTeacherOfflineProcessor;

public class SimpleProcessorsFactory {


 //会话上下线通知消息分发处理器

		public static AbstractProcessor generateConsultOnlineNotifyProcessorByType(int notifyType){
			AbstractProcessor processor = null;
			switch (notifyType) {
			case 2059:
				processor = new ConsultCreateProcessor();
				break;
			case 2060:{
	            processor = new ConsultCloseProcessor();
	            break;
			}
			case 2079:{
	            processor = new ConsultTransferProcessor();
	            break;
			}
			case 2063:{
	            processor = new TeacherOfflineProcessor();
	            break;
			}
			
			case 2821:{
			    processor = new SkynetConsultTeacherOfflineProcessor();
			    break;
			}
			default:
				break;
			}
			return processor;
		}
		
		
		/**
		 * Several types share one offline processor here: 6 and 10, 7 to 9, 11 to 13, and 14 and
		 * 17. Unlisted types, including the consult codes, return null.
		 */
		public static BaseOfflineNotifyProcessor generateOfflineNotifyProcessorByType(
				SimpleImManager manager,int notifyType){
			BaseOfflineNotifyProcessor processor = null;
			switch (notifyType) {
			case 5:
				processor = new GroupDismissOfflineProcessor(manager);
				break;
			case 6:
			case 10:
				processor = new GroupInfoOfflineProcessor(manager);
				break;
			case 7:
			case 8:
			case 9:
				processor = new MemberInfoOfflineProcessor(manager);
				break;
			case 11:
			case 12:
			case 13:
			    processor = new MemberChangeOfflineProcessor(manager);
				break;
			case 14:
			case 17:
	            processor = new GroupAnnounceOfflineProcessor(manager);
	            break;
			case 15:
			    processor = new GroupTransferOfflineProcessor(manager);
			    break;
			case 16:
			    processor = new GroupAtOfflineProcessor(manager);
			    break;
			default:
				break;
			}
			return processor;
		}
		
		
		/**
		 * The return type is fully qualified because the imported AbstractProcessor is the consult
		 * one. The type numbers overlap with the offline factory but map differently. For example,
		 * 6 and 10 get separate processors here, 11 to 13 have none, and 1858 exists only here.
		 * Unlisted types return null.
		 */
		public static com.app.message.im.modules.onlinenotify.processor.AbstractProcessor generateOnlineNotifyProcessorByType(
				SimpleImManager manager,int notifyType){
			com.app.message.im.modules.onlinenotify.processor.AbstractProcessor processor = null;
			switch (notifyType) {
			case 0:
				processor = new UserInvitedProcessor(manager);
				break;
			case 4:
				processor = new UserQuitProcessor(manager);
				break;
			case 1:
	            processor = new UserKickedProcessor(manager);
	            break;
			case 1858:
			    processor = new UserForbiddenProcessor(manager);
			    break;
			case 5:
				processor = new GroupDismissProcessor(manager);
				break;
			case 6:
				processor = new GroupInfoChangeProcessor(manager);
				break;
			case 10:
			    processor = new GroupForbiddenProcessor(manager);
			    break;
			case 15:
			    processor = new GroupTransferProcessor(manager);
			    break;
			case 16:
	            processor = new GroupAtProcessor(manager);
	            break;
			case 7:
			    processor = new MemberForbiddenProcessor(manager);
			    break;
			case 8:
			    processor = new MemberIdentityChangeProcessor(manager);
			    break;
			case 9:
			    processor = new MemberInfoChangeProcessor(manager);
			    break;
			case 14:
	            processor = new GroupAnnouncementChangeProcessor(manager);
	            break;
			case 17:
			    processor = new GroupAnnouncementRemovedProcessor(manager);
			    break;
			default:
				break;
			}
			return processor;
		}

}
