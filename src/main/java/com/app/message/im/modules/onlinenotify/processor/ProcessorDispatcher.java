/*
 * Routes each incoming online notice to one processor, chosen by notify type. Processors are
 * cached in a synchronized list. When none matches, the factory is asked for one, which is cached
 * and then run. Listener registration goes through the same matching.
 */
package com.app.message.im.modules.onlinenotify.processor;

import im.model.BaseModel;

import com.app.message.im.common.BaseListener;
import com.app.message.im.common.SimpleProcessorsFactory;
import com.app.message.im.manager.SimpleImManager;

import java.util.ArrayList;
import java.util.List;

/**
 *  处理分派器
 */
public class ProcessorDispatcher {
    private final List<AbstractProcessor> mProcessors = new ArrayList<>();

    public void addProcessor(AbstractProcessor processor) {
        if (processor == null) {
            return;
        }

        // Duplicates are judged by the list's contains check, so an equal processor is added only
        // once.
        synchronized (mProcessors) {
            if (mProcessors.contains(processor)) {
                return;
            }

            mProcessors.add(processor);
        }
    }

    public void dispatch(int notifyType, BaseModel notify, boolean isAppForeground) {
        if (notify == null) {
            return;
        }
        try{


        boolean isAllow = false;
        List<AbstractProcessor> processors;
        // Iterates a copy taken under the lock, so other threads can add processors or reset the
        // list while handlers run.
        synchronized (mProcessors) {
            processors = new ArrayList<>(mProcessors);
        }
        for (final AbstractProcessor processor : processors) {
            if (processor.match(notifyType)) {
                isAllow = true;
                processor.handleNotify(notify, isAppForeground);
                // Only the first matching processor handles a notice.
                break;
            }
        }

            if (!isAllow) {
                AbstractProcessor dispatchProcessor = SimpleProcessorsFactory
                        .generateOnlineNotifyProcessorByType(SimpleImManager.getInstance(), notifyType);
                if (dispatchProcessor != null) {
                    addProcessor(dispatchProcessor);
                    dispatchProcessor.handleNotify(notify, isAppForeground);
                }
            }


        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reaches only processors already in the list, and the first match takes the listener.
     */
    public void registerListener(int notifyType, BaseListener listener) {
        if (listener == null) {
            return;
        }
        try {
            for (AbstractProcessor processor : mProcessors) {
                if (processor.match(notifyType)) {
                    processor.registerListener(listener);
                    break;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void reset(){
        synchronized (mProcessors) {
            mProcessors.clear();
        }
    }

}
