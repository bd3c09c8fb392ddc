package com.sysavia.broccoli_real.common.listen;

/**
 * The SDK's broadcast to the game asking it to open one of its pages: extras json (the page
 * index), url and params.
 */
public interface PopIndexListen {
    String ACTION_SUCCESS = "com.sysavia.broccoli_real.pop_index";
}
