/*
 * Builds and tears down noVNC console access for a server instance. getServerConsole chains
 * lookups: the instance record, then its VM, then the VM's host, then the HOST-type HostServer row
 * matched by the host's IP. It logs into that server over SSH to read the VNC password and port,
 * and appends a 'token: ip:port' line to /data/noVNC/token.conf. It then returns a URL on the
 * area's PROXY server. exitConsole removes that token's line again, so the two methods share the
 * token file and its line format.
 */
package com.bravatec.proxy.service.impl;

import ch.ethz.ssh2.Connection;

import com.bravatec.common.model.language.ResultEnum;
import com.bravatec.common.model.response.Result;
import com.bravatec.proxy.constants.CloudStackConstants;
import com.bravatec.proxy.model.dto.HostDto;
import com.bravatec.proxy.model.dto.ServerInstanceDto;
import com.bravatec.proxy.model.dto.VmDto;
import com.bravatec.proxy.model.entity.HostServer;
import com.bravatec.proxy.model.request.ConsoleProxyRequest;
import com.bravatec.proxy.model.request.HostRequest;
import com.bravatec.proxy.model.request.VmRequest;
import com.bravatec.proxy.service.ConsoleProxyService;
import com.bravatec.proxy.service.HostServerService;
import com.bravatec.proxy.service.HostService;
import com.bravatec.proxy.service.ServerInstanceService;
import com.bravatec.proxy.service.VmService;
import com.bravatec.proxy.util.SshUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class ConsoleProxyServiceImpl implements ConsoleProxyService {

    private static final Logger log = LoggerFactory.getLogger(ConsoleProxyServiceImpl.class);

    @Autowired
    HostServerService hostServerService;

    @Autowired
    ServerInstanceService serverInstanceService;

    @Autowired
    VmService vmService;

    @Autowired
    HostService hostService;

    @Override
    public Result getServerConsole(ConsoleProxyRequest consoleProxyRequest) throws Exception {
        // 1.获取实例对象
        ServerInstanceDto serverInstanceDto = serverInstanceService.getServerInstance(Long.valueOf(consoleProxyRequest.getServerInstanceId()));
        log.info("获取实例对象=" + serverInstanceDto);
        // Spring's StringUtils.isEmpty on a non-String object is true only for null, so these
        // checks are null checks. Every failed check, and a non-zero token command result, drops
        // to the CLOUDSTACK_10075 return at the end.
        if (!StringUtils.isEmpty(serverInstanceDto)) {
            // 2.获取ACS主机对象
            VmRequest vmRequest = new VmRequest();
            vmRequest.setId(serverInstanceDto.getInstanceId());
            vmRequest.setAreaCode(serverInstanceDto.getAreaCode());
            VmDto vmDto = vmService.getVirtualMachines(vmRequest);
            log.info("获取ACS主机对象=" + vmDto);
            if (!StringUtils.isEmpty(vmDto)) {
                log.info("获取ACS主机ID=" + vmDto.getHostid());
                HostRequest hostRequest = new HostRequest();
                hostRequest.setId(vmDto.getHostid());
                hostRequest.setAreaCode(serverInstanceDto.getAreaCode());
                HostDto hostDto = hostService.getHosts(hostRequest);
                if (!StringUtils.isEmpty(hostDto)) {
                    // 3.获取主机服务器信息
                    QueryWrapper<HostServer> hostWrapper = new QueryWrapper<>();
                    // The row is matched by the host's IP, the area code from the request rather
                    // than from the instance, type HOST, and is_delete 0. getOne expects at most
                    // one such row.
                    hostWrapper.eq("server_ip", hostDto.getIpaddress());
                    hostWrapper.eq("area_code", consoleProxyRequest.getAreaCode());
                    hostWrapper.eq("server_type", "HOST");
                    hostWrapper.eq("is_delete", (byte) 0);
                    HostServer hostServer = hostServerService.getOne(hostWrapper);
                    log.info("获取主机服务器信息=" + hostServer);
                    if (!StringUtils.isEmpty(hostServer) && !StringUtils.isEmpty(hostServer.getServerIp())) {
                        String ip = hostServer.getServerIp();
                        String userName = hostServer.getServerUserName();
                        int port = hostServer.getServerPort();
                        // 服务器ssh登陆
                        Connection conn = SshUtil.login(ip, port, userName, hostServer.getServerPassword());
                        // 获取NoVNC参数
                        String instanceName = vmDto.getInstancename();
                        String passwordCmd = CloudStackConstants.START_CMD + instanceName + CloudStackConstants.END_PASSWORD_CMD;
                        String portCmd = CloudStackConstants.START_CMD + instanceName + CloudStackConstants.END_PORT_CMD;
                        // Both commands are joined with '&&' so that one SSH call returns both
                        // values. The output is split on '&&': index 0 is taken as the VNC
                        // password and index 1 as the port. Output with no '&&' leaves a single
                        // element, so reading index 1 throws ArrayIndexOutOfBoundsException.
                        String cmd = passwordCmd + "&&" + portCmd;
                        String[] serverResult = SshUtil.execute(conn, cmd).split("&&");
                        String vncPassword = serverResult[0];
                        String vncPort = serverResult[1];
                        // 4.执行noVNC命令，将命令写入NoVNC
                        log.info("判断token是否存在文件里面,没有则追加");
                        String token = consoleProxyRequest.getConsoleToken() + ": " + hostServer.getServerIp() + ":" + vncPort;
                        String tokenPath = "/data/noVNC/token.conf";
                        // 转义单引号，防止命令注入
                        String quotedToken = token.replace("'", "'\\''");
                        // grep -qxF tests for an exact whole-line, fixed-string match, and the
                        // echo append runs only when that line is absent. Repeating a request for
                        // the same token and port therefore leaves one line.
                        String[] tokenCmd = {"/bin/sh", "-c", "grep -qxF '" + quotedToken + "' " + tokenPath + " || echo '" + quotedToken + "' >> " + tokenPath};
                        int resultInt = SshUtil.execToken(tokenCmd);
                        log.info("执行命令结果：" + resultInt);
                        if (0 == resultInt) {
                            // 5.获取noVNC请求地址
                            log.info("获取noVNC请求地址");
                            QueryWrapper<HostServer> proxyWrapper = new QueryWrapper<>();
                            proxyWrapper.eq("server_type", "PROXY");
                            proxyWrapper.eq("area_code", consoleProxyRequest.getAreaCode());
                            proxyWrapper.eq("is_delete", (byte) 0);
                            HostServer proxyServer = hostServerService.getOne(proxyWrapper);
                            if (StringUtils.isEmpty(proxyServer)) {
                                return Result.failEnum(ResultEnum.CLOUDSTACK_10075);
                            }
                            // 生成noVNC请求路径
                            String vncUrl = "https://" + proxyServer.getServerIp() + ":" + proxyServer.getServerPort() + "/vnc.html?path=websockify&token=" + consoleProxyRequest.getConsoleToken() + "&password=" + vncPassword + "&autoconnect=true";
                            // The logged copy masks the password by replacing its exact
                            // '&password=<value>' segment.
                            log.info("noVNC请求地址为" + vncUrl.replace("&password=" + vncPassword, "&password=******"));
                            return Result.succeed(vncUrl, "sucess");
                        }
                    }
                }
            }
        }
        return Result.failEnum(ResultEnum.CLOUDSTACK_10075);
    }

    @Override
    public Result exitConsole(ConsoleProxyRequest consoleProxyRequest) throws Exception {
        log.info("开始退出服务器控制台");
        String token = consoleProxyRequest.getConsoleToken();
        // 转义sed正则元字符、分隔符与单引号，防止命令注入；仅删除以该token开头的配置行
        String quotedToken = escapeSedPattern(String.valueOf(token)).replace("'", "'\\''");
        String[] tokenCmd = {"/bin/sh", "-c", "sed -i '/^" + quotedToken + ": /d' /data/noVNC/token.conf"};
        int resultInt = SshUtil.execToken(tokenCmd);
        if (0 == resultInt) {
            return Result.succeed("sucess");
        }
        return Result.failEnum(ResultEnum.CLOUDSTACK_10076);
    }

    /**
     * Prefixes each of \ / . * [ ] ^ $ with a backslash and turns a newline into the two
     * characters \n, so the value matches literally inside a /.../ sed address. For example, a.b/c
     * becomes a\.b\/c.
     */
    private static String escapeSedPattern(String value) {
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '\n') {
                sb.append("\\n");
                continue;
            }
            if ("\\/.*[]^$".indexOf(c) >= 0) {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
