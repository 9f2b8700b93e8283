package com.voiceit.voiceit2;

import android.app.Activity;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the VoiceIt face verification and enrollment service (com.voiceit.voiceit2), which
 * can't be had here: only the members that faceauth/VoiceItHelper calls. It opens no camera; it
 * keeps, for as long as the app runs, the users it created and the faces it was given to enroll,
 * and answers through the same callbacks: verification succeeds only for a user id whose face it
 * enrolled, and fails for any other.
 */
public class VoiceItAPI2 {
    private static final Set<String> users = new HashSet<>();
    private static final Set<String> enrolledFaces = new HashSet<>();

    public VoiceItAPI2(String apiKey, String apiToken) {
    }

    public void createUser(JsonHttpResponseHandler handler) {
        String userId = "usr_" + UUID.randomUUID().toString().replace("-", "");
        synchronized (users) {
            users.add(userId);
        }
        handler.onSuccess(201, null, reply(201, "SUCC", "Created user with userId : " + userId, "userId", userId));
    }

    public void deleteUser(String userId, JsonHttpResponseHandler handler) {
        boolean known;
        synchronized (users) {
            known = users.remove(userId);
            enrolledFaces.remove(userId);
        }
        if (known) handler.onSuccess(200, null, reply(200, "SUCC", "Deleted user with userId : " + userId, null, null));
        else handler.onFailure(404, null, null, reply(404, "FAIL", "No user with userId : " + userId, null, null));
    }

    public void encapsulatedFaceEnrollment(Activity activity, String userId, JsonHttpResponseHandler handler) {
        boolean known;
        synchronized (users) {
            known = users.contains(userId);
            if (known) enrolledFaces.add(userId);
        }
        if (known) handler.onSuccess(201, null, reply(201, "SUCC", "Enrolled face for userId : " + userId, null, null));
        else handler.onFailure(404, null, null, reply(404, "FAIL", "No user with userId : " + userId, null, null));
    }

    public void encapsulatedFaceVerification(Activity activity, String userId, String contentLanguage,
                                             boolean doLivenessAudioCheck, boolean doLivenessCheck,
                                             JsonHttpResponseHandler handler) {
        boolean enrolled;
        synchronized (users) {
            enrolled = enrolledFaces.contains(userId);
        }
        if (enrolled) {
            JSONObject response = reply(200, "SUCC", "Verified face for userId : " + userId, "apiCallId",
                    "call_" + UUID.randomUUID().toString().replace("-", ""));
            try {
                response.put("faceConfidence", 100.0);
            } catch (JSONException ignored) {
            }
            handler.onSuccess(200, null, response);
        } else {
            handler.onFailure(400, null, null, reply(400, "FNFD", "No enrolled face for userId : " + userId, null, null));
        }
    }

    private static JSONObject reply(int status, String responseCode, String message, String key, String value) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status).put("responseCode", responseCode).put("message", message).put("timeTaken", "0.0s");
            if (key != null) json.put(key, value);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
