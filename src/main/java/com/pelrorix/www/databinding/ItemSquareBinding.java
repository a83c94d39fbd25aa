/*
 * Binds the item_square layout, whose FrameLayout root holds the fl_show frame and the image view.
 * inflate creates the tree and defers to bind, which finds both children by ID in that order. bind
 * builds the object only when both exist; otherwise it throws with the name of the first missing
 * ID.
 */
package com.pelrorix.www.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelrorix.www.R;

public final class ItemSquareBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flShow;

    @NonNull
    public final ShapeableImageView image;

    private ItemSquareBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flShow,
                              @NonNull ShapeableImageView image) {
        this.rootView = rootView;
        this.flShow = flShow;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets default layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSquareBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSquareBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.fl_show;
            FrameLayout flShow = rootView.findViewById(id);
            if (flShow == null) {
                break missingId;
            }

            id = R.id.image;
            ShapeableImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // The cast requires the root itself to be a FrameLayout. Another root type throws
            // ClassCastException even when both children were found.
            return new ItemSquareBinding((FrameLayout) rootView, flShow, image);
        }
        // getResourceName gives the package:type/entry form, so a missing image view is reported
        // by its id/image name rather than by the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
