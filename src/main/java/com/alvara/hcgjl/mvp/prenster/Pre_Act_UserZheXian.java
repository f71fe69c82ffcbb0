/*
 * Presenter with no members of its own; all behaviour comes from BasePresenter bound to
 * Act_UserZheXian.
 */
package com.alvara.hcgjl.mvp.prenster;

import com.alvara.hcgjl.base.BasePresenter;
import com.alvara.hcgjl.mvp.activity.Act_UserZheXian;

public class Pre_Act_UserZheXian extends BasePresenter<Act_UserZheXian> {

}
