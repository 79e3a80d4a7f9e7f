/*
 * Avatar replies share Login's shape, so read status before reading innerData.
 */
package com.calnelin.dadloan.mvp.account.iview;

import com.calnelin.dadloan.mvp.account.entity.Avatar;

/**
 * The reply to an avatar upload.
 */
public interface UpLoadImageView extends BaseView {
    void upLoadImageSuccess(Avatar model);
}
