/*
 * Main-thread step run after AddWebNavigationDialog's icon load. It takes the state layout out of
 * loading and only then attaches SiteNameClickListener to cancelButton, so saving is possible only
 * after loading ends. The dialog, icon holder and URL are passed straight through to that
 * listener.
 */
package app.dialog;

import app.binding.InputBarBindingBase;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

public final class ViewClickBinder extends Lambda implements Function0 {
    public final AddWebNavigationDialog dialog;
    public final ObjectRef<String> icon;
    public final String url;

    public ViewClickBinder(AddWebNavigationDialog dialog, ObjectRef<String> icon, String url) {
        super(0);
        this.dialog = dialog;
        this.icon = icon;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        int requestId = AddWebNavigationDialog.REQUEST_ID;
        ((InputBarBindingBase) this.dialog.getBinding()).stateLayout.showContent();
        ((InputBarBindingBase) this.dialog.getBinding()).cancelButton.setOnClickListener(new SiteNameClickListener(this.dialog, this.icon, this.url));
        return Unit.INSTANCE;
    }
}
