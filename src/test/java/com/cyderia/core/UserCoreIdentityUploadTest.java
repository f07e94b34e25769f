/*
 * Submits consignor identity data through UserCore and then asks for its review state, against the
 * servers StandIns starts once for the class. Each AuthenticationInfo comes from info() with two
 * temporary picture files. The first test adds a third picture and expects the upload to pass and
 * the state code to be 1. The second sends only the two and expects the server's refusal text as
 * the upload's error.
 */
package com.cyderia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyderia.data.module.AuthenticateResult;
import com.cyderia.data.module.AuthenticationInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandIns;

/**
 * The identity upload through MessageSocket to the identity-upload stand-in, and the review state
 * it then answers.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCoreIdentityUploadTest {

    @BeforeClass
    public static void startServers() {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }

    private static AuthenticationInfo info(String uid) throws IOException {
        AuthenticationInfo info = new AuthenticationInfo();
        info.realName = "李四";
        info.id = "110101199001011234";
        info.userName = "13800000021";
        info.userIdentity = uid;
        info.picture1 = picture();
        info.picture2 = picture();
        return info;
    }

    private static String picture() throws IOException {
        // Each call writes a new temporary .jpg file and returns its path, so every picture field
        // names a distinct file.
        File file = File.createTempFile("idcard", ".jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        return file.getPath();
    }

    @Test
    public void anUploadedIdentityIsThenUnderReview() throws IOException {
        AuthenticationInfo info = info("10021");
        info.picture3 = picture();
        Answer<Void> upload = new Answer<>();
        new UserCore().submitConsignorAuthenticateInfo(info, upload);
        // A null error means the server accepted the upload.
        assertNull(upload.await().error);

        Answer<AuthenticateResult> state = new Answer<>();
        // Asks with the same uid as the upload, so the state read is the one that upload produced.
        new UserCore().getAuthenticateState("10021", state);
        assertEquals(1, state.await().value.code);
        assertEquals("李四的认证资料审核中", state.value.info);
    }

    @Test
    public void anUploadTheServerRefusesReportsItsInfo() throws IOException {
        Answer<Void> upload = new Answer<>();
        new UserCore().submitConsignorAuthenticateInfo(info("10022"), upload);

        assertEquals("认证资料不完整", upload.await().error);
    }
}
