package app.viewmodel;

import java.io.File;

import b6.DebugMetadata;
import b6.SuspendLambda;
import h6.Function2;
import q6.CoroutineScope;
import v5.Unit;
import z5.Continuation;

@DebugMetadata(
        c = "com.example.downloader.vm.ArticlePublishViewModel$compressPicture$1",
        f = "ArticlePublishViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CompressPictureContinuation extends SuspendLambda implements Function2 {
    public final ArticlePublishViewModel viewModel;
    public final File file;

    @Override
    public final Object invokeSuspend(Object result) {
        c.l_2.H(result);
        File compressImageFile = ArticlePublishViewModel.compressImageFile(viewModel, this.file);
        final ArticlePublishViewModel.CoverResult coverResult1 = new ArticlePublishViewModel.CoverResult(compressImageFile, null, false);
        viewModel.coverResult.postValue(coverResult1);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CompressPictureContinuation(this.viewModel, this.file, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CompressPictureContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public CompressPictureContinuation(ArticlePublishViewModel viewModel, File file, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.file = file;
    }
}
