package com.evlavio.clean.app.cleanup.ui.photo;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlavio.clean.app.StringDecoder;

public abstract class PhotoUiState {

    public static final class Idle extends PhotoUiState {
        
        @NonNull
        public static final Idle INSTANCE = new Idle();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Idle)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 2044761040;
        }

        @Override
        @NonNull
        public final String toString() {
            return StringDecoder.decode("", "");
        }
    }

    public static final class Progress extends PhotoUiState {
        public final long elapsedMillis;

        public Progress(long elapsedMillis) {
            super();
            this.elapsedMillis = elapsedMillis;
        }
    }

    public static final class Result extends PhotoUiState {
        public final int position;
        public final boolean checked;
        @NonNull
        public final List<PhotoSimilarCategory> similarCategories;;

        public Result(final int position, final boolean checked, @NonNull final List<? extends PhotoSimilarCategory> similarCategories) {
            super();
            this.position = position;
            this.checked = checked;
            this.similarCategories = (List<PhotoSimilarCategory>)similarCategories;
        }
    }

    public static final class Error extends PhotoUiState {
        
        @NonNull
        public static final Error INSTANCE = new Error();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Error)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 34607640;
        }

        @Override
        @NonNull
        public final String toString() {
            return StringDecoder.decode("", "");
        }
    }

    public static final class Loading extends PhotoUiState {
        
        @NonNull
        public static final Loading INSTANCE = new Loading();

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 2126034222;
        }

        @Override
        @NonNull
        public final String toString() {
            return StringDecoder.decode("", "");
        }
    }
}
