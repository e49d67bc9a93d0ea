/*
 * Coroutine body that compresses a picture file into a scaled cover and posts it to the view
 * model's coverResult. It calls compressImageFile, which returns null on any failure, and wraps
 * that result without a source file.
 */
package app.viewmodel;

import java.io.File;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "com.example.downloader.vm.ArticlePublishViewModel$compressPicture$1",
        f = "ArticlePublishViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CompressPictureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArticlePublishViewModel viewModel;
    public final File file;

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        File compressImageFile = ArticlePublishViewModel.compressImageFile(viewModel, this.file);
        // failed is always false here and sourceFile is null, so a failed compression shows up
        // only as a null file.
        final ArticlePublishViewModel.CoverResult coverResult1 = new ArticlePublishViewModel.CoverResult(compressImageFile, null, false);
        viewModel.coverResult.postValue(coverResult1);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create copies the view model and file into a new instance, so each run gets its own
        // continuation.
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
