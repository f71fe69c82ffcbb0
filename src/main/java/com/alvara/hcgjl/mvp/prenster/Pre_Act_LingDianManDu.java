/*
 * Presenter with no members of its own; all behaviour comes from BasePresenter bound to
 * Act_LingDianManDu.
 */
package com.alvara.hcgjl.mvp.prenster;

import com.alvara.hcgjl.base.BasePresenter;
import com.alvara.hcgjl.mvp.activity.Act_LingDianManDu;

public class Pre_Act_LingDianManDu extends BasePresenter<Act_LingDianManDu> {

}
