/*
 * Posts a progress text to the TASK_RESTORE_INDEX LiveEventBus channel; for index 3 and total 10
 * the text is "正在恢复任务 3 of 10..".
 */
package app.server2;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class RestoreIndexTask implements Runnable {
    public final int index;
    public final int total;

    public RestoreIndexTask(int index2, int total2) {
        this.index = index2;
        this.total = total2;
    }

    @Override
    public final void run() {
        LiveEventBus.get("TASK_RESTORE_INDEX").post(new StringBuilder("正在恢复任务 ").append(this.index).append(" of ").append(this.total).append("..").toString());
    }
}
