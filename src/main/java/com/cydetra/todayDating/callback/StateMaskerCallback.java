/*
 * Adds a state masker shown by info type to the toolbar click callback.
 */
package com.cydetra.todayDating.callback;

/**
 * 状态切换的时候调用回显示状态切换
 */
public interface StateMaskerCallback extends ToolbarCallback {

    void pShowStateMasker(int infoType);
}
