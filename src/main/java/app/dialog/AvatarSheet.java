/*
 * Runs a bottom sheet that shows the signed-in user's name, account and avatar, and lets the user
 * replace the avatar. onCreate registers three result launchers: permission, image picking and
 * cropping. onContentViewCreated then wires the view model observers, the user info observer and
 * the two buttons. A picked image is copied into the app's "Image" directory, and that copy's Uri
 * is sent to the crop launcher. The crop result goes to a CallbackAdapter. The launcher fields are
 * therefore filled before any view callback can use them.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ProfileBaseBinding;
import app.community.CommunityRepository;
import contract.PickImageContract;
import contract.CropImageContract;
import app.contract.RequestPermission;
import app.image.ImageLoader;
import app.model.UserInfo;
import kotlin.io.ByteStreamsKt;
import app.matrix.ClickThrottle;
import ui.binding.BaseBindingView;
import app.ui.handlers.ActionClickListener2;
import app.ui.handlers.CallbackAdapter;
import app.ui.handlers.DispatchObserver2;
import app.ui.handlers.MultiClickListener;
import app.ui.handlers.SwitchObserver2;
import app.viewmodel.AppInfoViewModel;
import app.viewmodel.PersonalInfoViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jason.uikit.views.RoundImageView;
import com.mankson.reader.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AvatarSheet extends BaseBindingView<ProfileBaseBinding> {
    public static final int Companion = 0;
    public static final int unusedIndex = 0;
    /**
     * Set in onCreate. It starts the system image picker, whose result is copied and then cropped.
     */
    public ActivityResultLauncher<Object> pickImageLauncher;
    public Function1<? super String, Unit> onUrlResult;
    /**
     * Crop launcher. The pick callback reads this field when a pick result arrives, after onCreate
     * has assigned it.
     */
    public ActivityResultLauncher<CropImageContract.Input> contentLauncher;
    public ActivityResultLauncher<Boolean> permissionLauncher;
    /**
     * Scoped to this sheet through ViewModelProvider(this), so it lasts across configuration
     * changes of the sheet.
     */
    public PersonalInfoViewModel viewModel;

    public AvatarSheet() {
        super(R.layout.layout_avatar_sheet_dialog);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onContentViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onContentViewCreated(view);
        PersonalInfoViewModel created = new ViewModelProvider(this).get(PersonalInfoViewModel.class);
        this.viewModel = created;
        if (created == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Title and subtitle are observed with this sheet as lifecycle owner, so the observers
        // stop receiving updates once the sheet is destroyed.
        created.title.observe(this, new SwitchObserver2(2, this));
        PersonalInfoViewModel current = this.viewModel;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        current.subtitle.observe(this, new DispatchObserver2(2, this));
        // Dragging is turned off, but the slide callback below still updates the handle's selected
        // state whenever the behavior reports a slide.
        setDraggable(false);
        // The handle view counts as selected whenever the slide offset is anything other than
        // exactly 0.
        getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                ((ProfileBaseBinding) AvatarSheet.this.getBinding()).ivHandler.setSelected(!(slideOffset == 0.0f));
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }
        });
        // Fills the header from user info. A null value leaves the current name, account and
        // avatar as they are.
        final class UserInfoCallback extends Lambda implements Function1 {
            UserInfoCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                UserInfo userInfo = (UserInfo) o;
                if (userInfo != null) {
                    ((ProfileBaseBinding) AvatarSheet.this.getBinding()).tvName.setText(userInfo.userName);
                    ((ProfileBaseBinding) AvatarSheet.this.getBinding()).tvDescription.setText(userInfo.account);
                    RoundImageView roundImageView = ((ProfileBaseBinding) AvatarSheet.this.getBinding()).ivAvatar;
                    Intrinsics.checkNotNullExpressionValue(roundImageView, "binding.ivAvatar");
                    // The avatar is loaded with the 60 dp round-placeholder settings from
                    // AvatarImageConfig.
                    ImageLoader.loadUrl(roundImageView, userInfo.icon, AvatarImageConfig.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
        // User info updates are delivered only while this sheet's lifecycle allows it.
        CommunityRepository.observeUserInfo(this, new UserInfoCallback());
        ((ProfileBaseBinding) getBinding()).btnAlbum.setOnClickListener(new MultiClickListener(4, this));
        ((ProfileBaseBinding) getBinding()).btnWebAddress.setOnClickListener(new ActionClickListener2(4, this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The Activity Result API requires launchers to be registered before the fragment is
        // started, so all three are registered here in onCreate and not in the view callback.
        ActivityResultLauncher launcher = registerForActivityResult(new RequestPermission(), new FragmentResultCallback(0, this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul…}\n            }\n        }");
        this.permissionLauncher = launcher;
        // Pick flow: the chosen content is first copied to a local file. Only a non-null copy is
        // sent to cropping, so a cancelled pick or an unreadable stream ends the flow silently.
        ActivityResultLauncher imageLauncher = registerForActivityResult(new PickImageContract(), result -> { Uri copy = copyToImageFile(this, result.uri); if (copy != null) contentLauncher.launch(new CropImageContract.Input(copy)); });
        Intrinsics.checkNotNullExpressionValue(imageLauncher, "registerForActivityResul…}\n            }\n        }");
        this.pickImageLauncher = imageLauncher;
        // The crop result is handed to CallbackAdapter, built with selector 2 and this sheet.
        ActivityResultLauncher mediaLauncher = registerForActivityResult(new CropImageContract(), new CallbackAdapter(2, this));
        Intrinsics.checkNotNullExpressionValue(mediaLauncher, "registerForActivityResul…}\n            }\n        }");
        this.contentLauncher = mediaLauncher;
    }

    // Copies the picked content into the app's "Image" directory and returns a Uri for the copy.
    public static Uri copyToImageFile(AvatarSheet sheet, Uri uri) {
        try {
            // Stays null when the uri, the context, the resolver or the input stream is null. The
            // caller treats null as "nothing to crop".
            Uri result = null;
            if (uri != null) {
                Context context = sheet.getContext();
                if (context != null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    if (contentResolver != null) {
                        InputStream input = contentResolver.openInputStream(uri);
                        if (input != null) {
                            try {
                                Context sheetContext = sheet.requireContext();
                                Intrinsics.checkNotNullExpressionValue(sheetContext, "requireContext()");
                                File directory = ClickThrottle.getDirectory(sheetContext, "Image");
                                // The file name is the current time in milliseconds plus ".jpg",
                                // inside the directory returned by ClickThrottle.getDirectory.
                                File file = new File(directory, System.currentTimeMillis() + ".jpg");
                                FileOutputStream output = new FileOutputStream(file);
                                try {
                                    // Streams the bytes through an 8192-byte buffer, so the whole
                                    // image is never held in memory at once.
                                    ByteStreamsKt.copyTo(input, output, 8192);
                                } catch (Throwable e) {
                                    // On a copy failure the output is closed with the error
                                    // attached, and the original error is then rethrown.
                                    CloseableKt.closeFinally(output, e);
                                    throw e;
                                }
                                CloseableKt.closeFinally(output, null);
                                result = Build.VERSION.SDK_INT >= 24
                                        ? FileProvider.getUriForFile(sheet.requireContext(),
                                        sheet.requireContext().getPackageName() + ".provider", file)
                                        : Uri.fromFile(file);
                            } catch (Throwable e) {
                                // Closes the input stream on any failure before the error
                                // propagates. The success path closes it just after this block.
                                CloseableKt.closeFinally(input, e);
                                throw e;
                            }
                            CloseableKt.closeFinally(input, null);
                        }
                    }
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException from opening or writing, is rethrown
            // unchanged without being declared. The method never returns null because of an error.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast a no-op at run time, so the original throwable object is
        // thrown as it is.
        throw (T) thrown;
    }
}
