/*
 * Routes consult push messages by type code to registered processors. The first time a type
 * arrives with no processor registered, it creates one through the factory. The processor list is
 * guarded by its own lock for add, snapshot and clear.
 */
package com.app.message.im.consult.notify;

import im.model.BaseModel;

import com.app.message.im.common.BaseListener;
import com.app.message.im.common.LogUtils;
import com.app.message.im.common.SimpleProcessorsFactory;

import java.util.ArrayList;
import java.util.List;

public class ConsultNotifyProcessorDispatcher {

    /**
     * Holds at most one entry per processor, because addProcessor skips any that equals one
     * already present.
     */
    private final List<AbstractProcessor> mProcessors = new ArrayList<>();

    /** 添加新的消息处理Processor */
    public void addProcessor(AbstractProcessor processor) {
        if (processor == null) {
            return;
        }

        synchronized (mProcessors) {
            if (mProcessors.contains(processor)) {
                return;
            }

            mProcessors.add(processor);
        }
    }

    /** 分发IM消息 */
    public void dispatch(int type, BaseModel model, boolean isNotifyResult) {
        LogUtils.logInfo(ConsultNotifyProcessorDispatcher.class, "dispatch", "model=" + (model == null ? "" : model.toString()) +
                ", type=" + type + ", isNotifyResult=" + isNotifyResult);
        if (model == null) {
            return;
        }
        try {
            boolean haveProcessor = false;
            List<AbstractProcessor> processors;
            // Copying under the lock lets handlers run outside it, so a handler can add
            // processors, or a reset can clear the list, without disturbing this loop.
            synchronized (mProcessors) {
                processors = new ArrayList<>(mProcessors);
            }
            for (AbstractProcessor processor : processors) {
                // Only the first matching processor handles the model, even if later ones match
                // too.
                if (processor.match(type)) {
                    haveProcessor = true;
                    // This is a raw call, so a model that is not the processor's model type fails
                    // the generic cast with ClassCastException, which is caught below.
                    processor.handleNotify(model, isNotifyResult);
                    break;
                }
            }

            //没有该类型的处理器，先添加处理器
            if (!haveProcessor) {
                // The factory may return null for a type it does not know, in which case the push
                // is dropped after logging.
                AbstractProcessor processor = SimpleProcessorsFactory.generateConsultOnlineNotifyProcessorByType(type);
                if (processor != null) {
                    addProcessor(processor);
                    processor.handleNotify(model, isNotifyResult);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** 注册消息监听 */
    public void registerListener(int op, BaseListener listener) {
        LogUtils.logInfo(ConsultNotifyProcessorDispatcher.class, "registerListener", "type=" + op + ", listener=" + listener);
        if (listener == null) {
            return;
        }

        try {
            // Only processors already in the list can receive the listener; if none matches the
            // type, the listener is not registered anywhere.
            for (AbstractProcessor processor : mProcessors) {
                if (processor.match(op)) {
                    processor.registerListener(listener);
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void reset() {
        synchronized (mProcessors) {
            mProcessors.clear();
        }
    }
}
