/*
 * Consult-screen marker extending Presenter; declares no members of its own.
 */
package com.app.bbs.user.consult;

import com.app.core.ui.base.Presenter;

public interface ConsultBaseView extends Presenter{
}
