/*
 * Presenter for the PID and UID change screen; it declares no members.
 */
package com.alvara.hcgjl.mvp.prenster;

import com.alvara.hcgjl.base.BasePresenter;
import com.alvara.hcgjl.mvp.activity.Act_ChangePIDAndUID;

public class Pre_Act_ChangePIDAndUID extends BasePresenter<Act_ChangePIDAndUID> {
}
