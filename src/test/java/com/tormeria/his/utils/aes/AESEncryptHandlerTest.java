/*
 * Tests AESEncryptHandler, a MyBatis type handler, against mocked JDBC objects. setParameter must
 * bind AES cipher text, not the plain value. getResult must turn that cipher text back into the
 * plain value. A null value must bind as SQL NULL and read back as null.
 */
package com.tormeria.his.utils.aes;

import cn.hutool.crypto.symmetric.SymmetricAlgorithm;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;

import org.apache.ibatis.type.JdbcType;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

class AESEncryptHandlerTest {

    private final AESEncryptHandler handler = new AESEncryptHandler();

    @Test
    @SuppressWarnings("unchecked")
    void writesCipherTextAndReadsPlainValueBack() throws Exception {
        PreparedStatement statement = mock(PreparedStatement.class);
        handler.setParameter(statement, 1, "13800000000", JdbcType.VARCHAR);
        ArgumentCaptor<String> cipher = ArgumentCaptor.forClass(String.class);
        // The captor takes the string bound at index 1; the later steps decrypt it and return it
        // as the column value.
        verify(statement).setString(eq(1), cipher.capture());
        assertNotEquals("13800000000", cipher.getValue());
        // 密钥取自系统属性 aesKey
        SymmetricCrypto configured = new SymmetricCrypto(SymmetricAlgorithm.AES, System.getProperty("aesKey").getBytes(StandardCharsets.UTF_8));
        assertEquals("13800000000", configured.decryptStr(cipher.getValue()));

        ResultSet resultSet = mock(ResultSet.class);
        when(resultSet.getString("phone")).thenReturn(cipher.getValue());
        assertEquals("13800000000", handler.getResult(resultSet, "phone"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void nullStaysNull() throws Exception {
        PreparedStatement statement = mock(PreparedStatement.class);
        handler.setParameter(statement, 1, null, JdbcType.VARCHAR);
        verify(statement).setNull(1, Types.VARCHAR);
        // An unstubbed Mockito ResultSet returns null from getString, so this checks that
        // getResult passes a null column through.
        assertNull(handler.getResult(mock(ResultSet.class), "phone"));
    }
}
