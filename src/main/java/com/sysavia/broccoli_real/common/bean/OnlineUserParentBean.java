package com.sysavia.broccoli_real.common.bean;

import com.sysavia.broccoli_real.basics.base.BaseObj;

import java.util.List;

/**
 * The server's list of the players online beside the role (gameApi/getPlayerOnline).
 */
public class OnlineUserParentBean extends BaseObj<List<PagerOnlineUserBean>> {
}
