package app.refresh;

import androidx.annotation.NonNull;

import layout.RefreshContainer;

/**
 * 刷新结束监听器
 */
public interface RefreshEndListener {
    /**
     * The container passed here is declared non-null.
     */
    void onRefreshEnd(@NonNull RefreshContainer refreshLayout);
}
