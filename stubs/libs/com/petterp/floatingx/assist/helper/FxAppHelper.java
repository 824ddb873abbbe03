// Stand-in for the FloatingX library: the settings of one app-wide floating view.
package com.petterp.floatingx.assist.helper;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.petterp.floatingx.assist.FxGravity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FxAppHelper {
    public final Application context;
    public final String tag;
    public final View layoutView;
    public final FxGravity gravity;
    /** Activities the view is never shown on. */
    public final List<Class<? extends Activity>> blackList;

    private FxAppHelper(Builder builder) {
        this.context = builder.context;
        this.tag = builder.tag;
        this.layoutView = builder.layoutView;
        this.gravity = builder.gravity;
        this.blackList = Collections.unmodifiableList(new ArrayList<>(builder.blackList));
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Application context;
        private String tag = "";
        private View layoutView;
        private FxGravity gravity = FxGravity.LEFT_OR_CENTER;
        private final List<Class<? extends Activity>> blackList = new ArrayList<>();

        public Builder setContext(Application context) {
            this.context = context;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLayoutView(View view) {
            this.layoutView = view;
            return this;
        }

        public Builder setGravity(FxGravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder addInstallBlackClass(List<Class<? extends Activity>> classes) {
            blackList.addAll(classes);
            return this;
        }

        public FxAppHelper build() {
            if (context == null || layoutView == null) {
                throw new IllegalStateException("FloatingX needs a context and a layout view");
            }
            return new FxAppHelper(this);
        }
    }
}
