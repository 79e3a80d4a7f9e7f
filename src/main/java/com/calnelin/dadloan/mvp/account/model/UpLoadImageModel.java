/*
 * Interface for sending an image file as the new avatar of the session whose id is given.
 */
package com.calnelin.dadloan.mvp.account.model;

import java.io.File;

/**
 * Uploads a new avatar for a session.
 */
public interface UpLoadImageModel {
    void upLoadImage(String Sessionid, File file);
}
