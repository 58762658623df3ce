/*
 * Enumerates the failure kinds handed to views, for example through taskLoadFailure.
 */
package com.welroto.lishui.zhinengguanjia.code;

public enum ErrorCode {

    //Action失败
    ACTION_FAILURE,
    //trycatch异常
    TRY_CATCH,

    NET_FAILURE,

    PARAMA_EMPTY,

    CODE_ERROR,

    TASK_EMPTY
}
