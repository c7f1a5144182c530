/*
 * Immutable bundle of dialog content: title, file, message, hint and a cancelable flag. Both
 * constructors are private, so instances come only from DialogInfoBuilder, whose chained setters
 * collect values and whose build() passes them to the constructor in one call. Any field never set
 * stays null, or false for cancelable.
 */
package com.melsanor.melsanor_live_sdk.download;

import java.io.File;

public class DialogInfo {
    private String title;
    private File file;

    public String getTitle() {
        return title;
    }

    public File getFile() {
        return file;
    }

    public CharSequence getMessage() {
        return message;
    }

    public CharSequence getHint() {
        return hint;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    private CharSequence message;
    private CharSequence hint;
    private boolean cancelable;

    private DialogInfo() {
    }

    private DialogInfo(String title, File file, CharSequence message, CharSequence hint, boolean cancelable) {
        this.title = title;
        this.file = file;
        this.message = message;
        this.hint = hint;
        this.cancelable = cancelable;
    }

    /**
     * build() reads the builder's current fields each time, so one builder can produce several
     * instances, and later setter calls affect only instances built afterwards.
     */
    public static class DialogInfoBuilder {
        private String title;
        private File file;
        private CharSequence message;
        private CharSequence hint;
        private boolean cancelable;

        public DialogInfoBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogInfoBuilder setHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        public DialogInfoBuilder setFile(File file) {
            this.file = file;
            return this;
        }

        public DialogInfoBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public DialogInfoBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogInfo build() {
            return new DialogInfo(title, file, message, hint, cancelable);
        }
    }
}
