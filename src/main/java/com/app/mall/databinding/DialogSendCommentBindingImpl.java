/*
 * Binds the send-comment dialog: the input's hint and text follow the view model's sendHint and
 * sendContent observable fields, and typing writes back into sendContent. The cancel and send
 * buttons call the view model. The comment, question, position, replyToId and sendHint variables
 * drive no view; the send tap hands them all to viewModel.send. Setters and observable callbacks
 * OR bits into dirtyFlags, and executeBindings snapshots and clears those bits under the lock. It
 * re-registers the two fields each time it reads them, so a new view model's fields are the ones
 * watched.
 */
package com.app.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.core.greendao.entity.QuestionEntity;
import com.app.mall.BR;
import com.app.mall.listener.IndexedClickListener;
import com.app.mall.entity.CommentEntity;
import com.app.mall.question.QuestionDetailViewModel;

public class DialogSendCommentBindingImpl extends DialogSendCommentBinding implements IndexedClickListener.InternalClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener sendClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The text watcher attached on a full rebind runs this on each edit. It copies the text
        // into viewModel.sendContent, and drops the text when the view model or that field is
        // null.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.sendContent
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            // viewModel.sendContent
            androidx.databinding.ObservableField<java.lang.String> viewModelSendContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.app.mall.question.QuestionDetailViewModel viewModel = DialogSendCommentBindingImpl.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSendContent = viewModel.getSendContent();


                // read viewModel.sendContent != null
                boolean viewModelSendContentJavaLangObjectNull = (viewModelSendContent) != (null);
                if (viewModelSendContentJavaLangObjectNull) {


                    // Setting the field fires slot 2's listener, which queues setText on
                    // inputEdit. TextViewBindingAdapter.setText skips text equal to what is
                    // already shown, so this round trip does not loop.
                    viewModelSendContent.set((java.lang.String) callbackArg0);
                }
            }
        }
    };

    /**
     * Bits: 0x1 viewModel.sendHint field, 0x2 comment, 0x4 viewModel.sendContent field, 0x8
     * question, 0x10 viewModel, 0x20 sendHint variable, 0x40 replyToId, 0x80 position, 0x100 full
     * rebind. invalidateAll replaces the -1 start value.
     */
    private long dirtyFlags = -1L;

    public DialogSendCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogSendCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four observable slots: 0 for viewModel.sendHint, 1 for comment, 2 for
        // viewModel.sendContent and 3 for question, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.app.core.ui.customView.weiboview.KeyBoardEdittext) bindings[3]
        );
        this.btnCancel.setTag(null);
        this.btnSend.setTag(null);
        this.inputEdit.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickListener = new IndexedClickListener(this, 1);
        sendClickListener = new IndexedClickListener(this, 2);
        // The listeners and the text watcher are attached by the full rebind this schedules, so
        // they are built first.
        invalidateAll();
    }

    /**
     * 0x100 is in every mask tested, so a full pass redoes every write, including the one-time
     * setup of the listeners and the text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The position arrives under BR.itemPosition; an id of BR.position falls through and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((QuestionDetailViewModel) variable);
        } else if (BR.sendHint == variableId) {
            setSendHint((String) variable);
        } else if (BR.replyToId == variableId) {
            setReplyToId((Integer) variable);
        } else if (BR.comment == variableId) {
            setComment((CommentEntity) variable);
        } else if (BR.question == variableId) {
            setQuestion((QuestionEntity) variable);
        } else if (BR.itemPosition == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 makes the next pass reread both observable fields from the new view model and move
     * listener slots 0 and 2 to them.
     */
    @Override
    public void setViewModel(@Nullable QuestionDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * This plain string is separate from viewModel.sendHint, which sets the input's hint. Its bit
     * 0x20 triggers no view write, and the value is only handed to send.
     */
    @Override
    public void setSendHint(@Nullable String SendHint) {
        this.sendHint = SendHint;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.sendHint);
        super.requestRebind();
    }

    @Override
    public void setReplyToId(@Nullable Integer ReplyToId) {
        this.replyToId = ReplyToId;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.replyToId);
        super.requestRebind();
    }

    @Override
    public void setComment(@Nullable CommentEntity Comment) {
        // Slot 1 watches the comment, but its bit 0x2 is in no view mask, so a comment change only
        // matters when the send tap reads it.
        updateRegistration(1, Comment);
        this.comment = Comment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    public void setQuestion(@Nullable QuestionEntity Question) {
        updateRegistration(3, Question);
        this.question = Question;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.itemPosition);
        super.requestRebind();
    }

    /**
     * Dispatches by listener slot; a true result tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSendHintChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onCommentChange((CommentEntity) object, fieldId);
            case 2:
                return onSendContentChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onQuestionChange((QuestionEntity) object, fieldId);
        }
        return false;
    }

    /**
     * An ObservableField reports set() as a change with BR._all, so that is the only id checked.
     */
    private boolean onSendHintChange(androidx.databinding.ObservableField<java.lang.String> viewModelSendHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCommentChange(CommentEntity comment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSendContentChange(androidx.databinding.ObservableField<java.lang.String> viewModelSendContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onQuestionChange(QuestionEntity question, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.app.mall.question.QuestionDetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelSendContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendContent = null;
        java.lang.String viewModelSendHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSendHint = null;

        // 0x115 is the union of both observable-field bits, the view-model bit and the full-rebind
        // bit.
        if ((dirtyFlags & 0x115L) != 0) {


            if ((dirtyFlags & 0x111L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendHint
                    viewModelSendHint = viewModel.getSendHint();
                }
                // This runs even when the field is null, which clears slot 0. Without it, a
                // replaced view model's old field would keep dirtying this binding.
                updateRegistration(0, viewModelSendHint);


                if (viewModelSendHint != null) {
                    // read viewModel.sendHint.get()
                    viewModelSendHintGet = viewModelSendHint.get();
                }
            }
            // With no view model or a null sendContent field, the input text is set to null on
            // this pass.
            if ((dirtyFlags & 0x114L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendContent
                    viewModelSendContent = viewModel.getSendContent();
                }
                updateRegistration(2, viewModelSendContent);


                if (viewModelSendContent != null) {
                    // read viewModel.sendContent.get()
                    viewModelSendContentGet = viewModelSendContent.get();
                }
            }
        }
        // These run only on a full rebind; the listeners read the current variables when tapped,
        // so later changes need no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {
            this.btnCancel.setOnClickListener(cancelClickListener);
            this.btnSend.setOnClickListener(sendClickListener);
            // Of the four callbacks, only the inverse listener is given, so each text change goes
            // to inputEditandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.inputEdit.setHint(viewModelSendHintGet);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelSendContentGet);
        }
    }

    /**
     * Reads the bound fields at the moment of the tap; the ids 1 and 2 match the listeners built
     * in the constructor.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.mall.question.QuestionDetailViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dismissDialog();
                }
                break;
            }
            // Only the view model is checked. The question, comment, position, replyToId and the
            // plain sendHint variable are passed as they are, any of them possibly null.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.mall.question.QuestionDetailViewModel viewModel = this.viewModel;

                // comment
                com.app.mall.entity.CommentEntity comment = this.comment;
                // position
                java.lang.Integer position = this.position;
                // replyToId
                java.lang.Integer replyToId = this.replyToId;
                // question
                com.app.core.greendao.entity.QuestionEntity question = this.question;
                // sendHint
                java.lang.String sendHint = this.sendHint;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.send(question, comment, position, replyToId, sendHint);
                }
                break;
            }
        }
    }
}
