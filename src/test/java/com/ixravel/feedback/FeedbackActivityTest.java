/*
 * Tests the feedback form under Robolectric, with a fresh OrderingServer before each test and a
 * sign-out after it. One test checks that validation blocks the post. Another has a signed-in
 * customer attach a photo returned from the image picker, submit, and close the screen from the
 * thank-you dialog. The last checks that a refused storage permission does not lead to a new
 * permission request.
 */
package com.ixravel.feedback;

import server.Finger;
import static account.Fixtures.click;
import static account.Fixtures.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.exit.android.R;
import com.google.gson.JsonObject;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import account.Fixtures;
import server.OrderingServer;
import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private OrderingServer server;

    @After
    public void tearDown() {
        // Signing out after each test keeps a customer signed in by one test from reaching the
        // next.
        Fixtures.signOut();
    }

    @Before
    public void setUp() {
        // The server exists before any activity is built, since submit talks to it.
        server = Fixtures.server();
    }

    @Test
    public void fieldsAreValidated() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // Only the email field is filled, with an invalid value, and the rest stay empty, so all
        // four error labels must show.
        type(root, R.id.username, "not-an-email");
        click(root, R.id.submit);

        for (int error : new int[]{R.id.full_name_error, R.id.username_error, R.id.phone_number_error, R.id.comment_error})
            assertEquals(View.VISIBLE, root.findViewById(error).getVisibility());
        // A form that fails validation sends no feedback post to the server.
        assertNull(server.last("POST", "/feedback"));
    }

    @Test
    public void sendsTheFeedbackWithThePickedImageAndTheThankYouClosesTheScreen() throws Exception {
        Fixtures.signIn(server, "cust-1");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // With both permissions granted up front, the upload button goes straight to the picker
        // instead of asking.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(root, R.id.upload_image);
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<Image> images = new ArrayList<>();
        // The Image gets id 7 and the temp file's name and path; the file name is what the server
        // should receive as "image".
        images.add(new Image(7, photo.getName(), photo.getPath()));
        // The picker's result is returned to the activity against the intent it started, as though
        // the user had picked the photo.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES, images));
        type(root, R.id.comment, "Great burger");
        click(root, R.id.submit);
        // Submitting is asynchronous, so the test waits for an AlertDialog to be showing with the
        // "feedback_sent" message.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && "feedback_sent".equals(account.Fixtures.dialogMessage()));

        // The feedback is read from the server's stored state. The name is never typed here, so it
        // comes filled in from the signed-in "cust-1".
        JsonObject sent = server.state().getAsJsonArray("feedback").get(0).getAsJsonObject().getAsJsonObject("attributes");
        assertEquals("Sara Ahmed", sent.get("name").getAsString());
        assertEquals("Great burger", sent.get("message").getAsString());
        assertEquals(photo.getName(), sent.get("image").getAsString());
        Finger.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling the main looper lets the button's handler run before the finishing check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedStoragePermissionIsNotAskedForAgainAndAgain() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(activity.findViewById(android.R.id.content), R.id.upload_image);
        // Only the camera was granted, so tapping upload asks for the permissions; this captures
        // that request.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The user allows the camera; storage is refused (from Android 13 it always is).
        activity.onRequestPermissionsResult(3, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // The very same request object is still the last one, so handling the refusal asked for
        // nothing new.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }
}
