package app.torrent2;

import app.utils.l_2;

import h6.p_2;

import j8.m_2;

import java.util.concurrent.CountDownLatch;

import q6.a0_2;

/* compiled from: TorrentParser.kt */
@b6.e_2(c = "com.example.libtorrent.TorrentParser$downloadTorrentByLibTorrent$2$1", f = "TorrentParser.kt", l = {}, m = "invokeSuspend")
public final class DhtWaitJob extends b6.i_2 implements p_2 {
    // The job ends without touching the latch if session.e turns null while the scope is still
    // active.
    public final CountDownLatch latch;
    public final m_2 session;
    public Object scope;
    public final DirectoryHelper parser;

    public DhtWaitJob(m_2 session, CountDownLatch latch, DirectoryHelper parser, z5.d_2<? super DhtWaitJob> continuation) {
        super(2, (z5.d_2) continuation);
        this.session = session;
        this.latch = latch;
        this.parser = parser;
    }

    @Override
    public final z5.d_2<v5.i_2> create(Object value, z5.d_2<?> completion) {
        DhtWaitJob job = new DhtWaitJob(this.session, this.latch, this.parser, (z5.d_2) completion);
        job.scope = value;
        return (z5.d_2<v5.i_2>) (z5.d_2) job;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DhtWaitJob) (Object) create(value, (z5.d_2) completion)).invokeSuspend(v5.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l_2.H(result);
        a0_2 scope = (a0_2) this.scope;
        // Spins while the session runs and releases the latch once the scope is no longer active.
        while ((this.session.e != null ? 1 : 0) != 0) {
            if (!b3.d_2.u(scope)) {
                // Frees the 40-second await early, and the caller then sees the inactive scope and
                // returns null.
                this.latch.countDown();
                break;
            }
        }
        return v5.i_2.a;
    }
}
