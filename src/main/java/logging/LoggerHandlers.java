package logging;

import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * Root Logger 的处理器工具入口。
 * <p>
 * 该类负责把需要挂到全局日志的 handler 统一替换到 {@code root logger}。
 */
public final class LoggerHandlers {

    /**
     * 用指定的一组 handler 替换 root logger 的全部处理器。
     * <p>
     * 该方法会先清空当前 root logger 上已有的 handler，再将传入的非空 handler 逐个注册，
     * 保证调用后日志不会同时投递到历史配置与新配置。
     *
     * @param handlers 需要替换到 root logger 的 handler 列表，支持传入多个实例，其中 {@code null} 项会被忽略。
     */
    public static void setRootHandlers(Handler... handlers) {
        // The empty name selects the root logger in java.util.logging.
        final Logger logger = LogManager.getLogManager()
                .getLogger("");
        final Handler[] oldHandlers = logger.getHandlers();
        // This loops over a snapshot array, so removing handlers does not disturb the loop.
        // Records logged between the two loops reach no root handler.
        for (Handler handler : oldHandlers) {
            logger.removeHandler(handler);
        }
        for (Handler handler : handlers) {
            // Null entries are skipped. A null array itself throws here.
            if (handler != null) {
                LogManager.getLogManager()
                        .getLogger("")
                        .addHandler(handler);
            }
        }
    }
}
