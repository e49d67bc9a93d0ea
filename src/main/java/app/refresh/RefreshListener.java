/*
 * Declares one callback that receives the SmartRefreshLayout being refreshed.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 刷新监听器
 */
public interface RefreshListener {
    void onRefresh(@NonNull SmartRefreshLayout refreshLayout);
}
