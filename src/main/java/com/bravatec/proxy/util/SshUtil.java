/*
 * Opens password-authenticated connections with the ch.ethz.ssh2 library, runs one remote command
 * per connection and gathers its standard output, and runs local commands for their exit code.
 * login must come first. execute closes the connection it is given, so each remote command needs a
 * fresh login.
 */
package com.bravatec.proxy.util;

import ch.ethz.ssh2.Connection;
import ch.ethz.ssh2.Session;
import ch.ethz.ssh2.StreamGobbler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;

/**
 * 服务器ssh登陆及命令执行
 */
public final class SshUtil {

    private SshUtil() {
    }

    /**
     * 用户名密码登陆，登陆失败抛出IOException
     */
    public static Connection login(String ip, int port, String userName, String password) throws IOException {
        Connection conn = new Connection(ip, port);
        conn.connect();
        if (!conn.authenticateWithPassword(userName, password)) {
            // Closes the connection before throwing, so a refused login leaves no socket open.
            conn.close();
            throw new IOException("ssh login refused: " + userName + "@" + ip + ":" + port);
        }
        return conn;
    }

    /**
     * 执行命令，返回标准输出各行以"&&"连接，执行后关闭会话与连接
     */
    public static String execute(Connection conn, String cmd) throws IOException {
        Session session = null;
        try {
            session = conn.openSession();
            session.execCommand(cmd);
            StringJoiner joiner = new StringJoiner("&&");
            // StreamGobbler buffers stdout on its own thread, so the remote side is not held up by
            // output that has not been read yet.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new StreamGobbler(session.getStdout()), StandardCharsets.UTF_8))) {
                String line;
                // Reads until the remote end closes stdout; e.g. output "a\nb\n" returns "a&&b",
                // and no output returns an empty string.
                while ((line = reader.readLine()) != null) {
                    joiner.add(line);
                }
            }
            return joiner.toString();
        } finally {
            if (session != null) {
                session.close();
            }
            conn.close();
        }
    }

    /**
     * 在本机执行命令，返回退出码
     */
    public static int execToken(String[] cmd) throws IOException, InterruptedException {
        // Blocks until the process ends; the array form hands each element over as one argument,
        // with no shell parsing.
        return Runtime.getRuntime().exec(cmd).waitFor();
    }
}
