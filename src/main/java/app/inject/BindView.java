/*
 * Runtime-visible field marker giving a view's string id and whether click or item-click handling
 * is wanted.
 */
package app.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BindView {
    /**
     * 控件id
     */
    String id() default "";

    /**
     * 是否添加点击事件
     */
    boolean is_click() default false;

    /**
     * 是否添加item事件
     */
    boolean is_item_click() default false;


}
