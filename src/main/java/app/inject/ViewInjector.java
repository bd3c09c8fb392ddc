/*
 * Fills View fields of a ViewFinder by reflection. Each field marked with BindView and a non-empty
 * id is looked up through find_id, optionally wired to the finder as its click or item-click
 * listener, and then assigned.
 */
package app.inject;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.sysavia.broccoli_real.base.ViewFinder;

import java.lang.reflect.Field;

/**
 * view 注入
 */
public abstract class ViewInjector {

    /**
     * 注入
     */
    public static void injectViews(ViewFinder finder) {
        if (finder == null) {
            return;
        }

        // Only fields declared on the finder's own runtime class are scanned, so inherited fields
        // are not injected.
        Field[] declaredFields = finder.getClass().getDeclaredFields();
        if (declaredFields == null || declaredFields.length == 0) {
            return;
        }

        for (Field field : declaredFields) {
            // Exceptions for one field are swallowed so the remaining fields still get injected.
            try {
                if (View.class.isAssignableFrom(field.getType())
                        && field.isAnnotationPresent(BindView.class)) {
                    // Needed so private fields can be written by field.set below.
                    field.setAccessible(true);
                    BindView anno = field.getAnnotation(BindView.class);
                    String viewName = anno.id();
                    if (TextUtils.isEmpty(viewName)) {
                        continue;
                    }
                    View childView = finder.find_id(viewName);
                    boolean isClick = anno.is_click();
                    if (isClick) {
                        childView.setOnClickListener(finder);
                    }
                    // Item clicks are only wired for AbsListView subclasses; the flag is ignored
                    // for other views.
                    if (childView instanceof AbsListView) {
                        AdapterView listView = (AbsListView) childView;
                        if (anno.is_item_click()) {
                            listView.setOnItemClickListener(finder);
                        }
                    }

                    field.set(finder, childView);
                }
            } catch (Exception e) {
            }
        }

    }

}
