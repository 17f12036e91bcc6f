/*
 * Links the edit-profile layout to typed widget references. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up five required children by ID and
 * stores them, with the root, in final fields. If any lookup fails, bind stops at the first absent
 * view and throws a NullPointerException naming that view's resource, so a returned binding always
 * has every field non-null.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;

import bd.com.robi.myairtellite.custom_view.CircleImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditProfileBinding {
  public final ScrollView rootView;

  public final Button saveChangeButton;

  public final TextInputEditText nameEditText;

  public final CircleImageView profileEditImage;

  public final CircleImageView profilePicImage;

  public final TextInputLayout nameInputLayout;

  public EditProfileBinding(ScrollView rootView, Button saveChangeButton,
      TextInputEditText nameEditText, CircleImageView profileEditImage,
      CircleImageView profilePicImage, TextInputLayout nameInputLayout) {
    this.rootView = rootView;
    this.saveChangeButton = saveChangeButton;
    this.nameEditText = nameEditText;
    this.profileEditImage = profileEditImage;
    this.profilePicImage = profilePicImage;
    this.nameInputLayout = nameInputLayout;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static EditProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build layout params from
    // the parent without adding the view; attaching then happens only below, and only when asked.
    View root = inflater.inflate(LayoutIds.activity_edit_profile, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException; the one-argument overload avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditProfileBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // holding exactly the ID that was not found.
    missingId: {
      id = ViewIds.buttonSaveChange;
      Button saveChangeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveChangeButton == null) {
        break missingId;
      }

      id = ViewIds.editTextName;
      TextInputEditText nameEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = ViewIds.imageViewProfileEdit;
      CircleImageView profileEditImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileEditImage == null) {
        break missingId;
      }

      id = ViewIds.imageViewProfilePic;
      CircleImageView profilePicImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePicImage == null) {
        break missingId;
      }

      id = ViewIds.textInputLayoutName;
      TextInputLayout nameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      return new EditProfileBinding((ScrollView) rootView, saveChangeButton, nameEditText,
          profileEditImage, profilePicImage, nameInputLayout);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string, so the
    // message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
