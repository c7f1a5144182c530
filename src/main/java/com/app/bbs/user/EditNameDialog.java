/*
 * Empty dialog fragment with no behavior of its own.
 */
package com.app.bbs.user;

import androidx.fragment.app.DialogFragment;

public class EditNameDialog extends DialogFragment {
}
