package app.function;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * A three-argument function; as a row click listener it receives (adapter, view, position).
 */
public interface Function3 extends BaseQuickAdapter.OnItemClickListener {
    Object invoke(Object p1, Object p2, Object p3);

    @Override
    default void onClick(BaseQuickAdapter adapter, View view, int position) {
        invoke(adapter, view, position);
    }
}
