package com.welroto.lishui.zhinengguanjia.mvpbase;

/**
 * Empty interface with no methods; implementing it adds no obligations.
 */
public interface BaseViewInter{
}
