/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.welroto.lishui.zhinengguanjia.mvpbase;

public interface BaseViewInter{
}
