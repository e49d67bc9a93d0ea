/*
 * Declares one callback that receives the RefreshLayout when a refresh ends.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 刷新结束监听器
 */
public interface RefreshEndListener {
    void onRefreshEnd(@NonNull RefreshLayout refreshLayout);
}
