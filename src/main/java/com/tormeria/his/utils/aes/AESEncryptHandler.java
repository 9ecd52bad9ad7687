/*
 * Bridges one mapped property between Java and JDBC for MyBatis. String values go through
 * AES.encrypt before being bound to a statement. Column values read by name, by index or from a
 * callable statement go through AES.decrypt before being returned.
 */
package com.tormeria.his.utils.aes;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

public class AESEncryptHandler extends BaseTypeHandler {
    @Override
    public void setNonNullParameter(PreparedStatement preparedStatement, int i, Object o, JdbcType jdbcType) throws SQLException {
        // MyBatis calls this only for non-null parameters. A value that is not a String fails the
        // cast with ClassCastException.
        preparedStatement.setString(i, AES.encrypt((String) o));
    }
    @Override
    public Object getNullableResult(ResultSet resultSet, String s) throws SQLException {
        String result = resultSet.getString(s);
        return AES.decrypt(result);
    }
    @Override
    public Object getNullableResult(ResultSet resultSet, int i) throws SQLException {
        String result = resultSet.getString(i);
        return AES.decrypt(result);
    }
    @Override
    public Object getNullableResult(CallableStatement callableStatement, int i) throws SQLException {
        // Same decoding as the two ResultSet readers, applied to an OUT parameter of a stored
        // procedure.
        String result = callableStatement.getString(i);
        return AES.decrypt(result);
    }
}
