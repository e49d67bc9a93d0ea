/*
 * Runs as a child coroutine of LibTorrentDownloadJob so that job can stop waiting on its latch
 * when the coroutine scope is cancelled. It loops for as long as the session has a native handle.
 * On the first pass that finds the scope inactive, it counts the shared latch down and ends, so
 * the waiting thread's await returns before its 40 second limit.
 */
package app.torrent2;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import org.libtorrent4j.SessionManager;

import java.util.concurrent.CountDownLatch;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: TorrentParser.kt */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.example.libtorrent.TorrentParser$downloadTorrentByLibTorrent$2$1", f = "TorrentParser.kt", l = {}, m = "invokeSuspend")
public final class DhtWaitJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final CountDownLatch latch;
    public final SessionManager session;
    // Set by create to the receiver scope passed when the coroutine starts; invokeSuspend reads it
    // as a CoroutineScope.
    public Object scope;
    public final DirectoryHelper parser;

    public DhtWaitJob(SessionManager session, CountDownLatch latch, DirectoryHelper parser, kotlin.coroutines.Continuation<? super DhtWaitJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.session = session;
        this.latch = latch;
        this.parser = parser;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        DhtWaitJob job = new DhtWaitJob(this.session, this.latch, this.parser, (kotlin.coroutines.Continuation) completion);
        job.scope = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DhtWaitJob) (Object) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Spins while the session runs and releases the latch once the scope is no longer active.
        while ((this.session.swig() != null ? 1 : 0) != 0) {
            if (!kotlinx.coroutines.CoroutineScopeKt.isActive(scope)) {
                // Counting down is what wakes the latch's waiter; if the handle turns null first,
                // the loop ends without counting down.
                this.latch.countDown();
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
