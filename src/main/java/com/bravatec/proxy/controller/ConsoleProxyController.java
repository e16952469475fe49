/*
 * Exposes two POST endpoints under /api/serverConsole/console that validate a console request and
 * pass it to ConsoleProxyService. getServerConsole needs the instance id, area code and console
 * token in the body plus the aorta-token header, recomputes the expected console token from the
 * header and instance id, copies the request scheme into the body object and wraps the service
 * result. exitConsole requires only the console token. Each endpoint turns any exception into its
 * own failure code after logging the message.
 */
package com.bravatec.proxy.controller;

import com.bravatec.common.encryption.utils.EncryptSha256Util;
import com.bravatec.common.model.language.ResultEnum;
import com.bravatec.common.model.response.Result;
import com.bravatec.i18n.controller.BaseController;
import com.bravatec.proxy.model.request.ConsoleProxyRequest;
import com.bravatec.proxy.service.ConsoleProxyService;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * CloudStack网络控制台代理
 */
@RestController
@RequestMapping("/api/serverConsole/console")
public class ConsoleProxyController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ConsoleProxyController.class);

    @Autowired
    ConsoleProxyService consoleProxyService;

    /**
     * 获取控制台请求
     */
    @PostMapping("/getServerConsole")
    public Result getServerConsole(@RequestBody ConsoleProxyRequest consoleProxyRequest, HttpServletRequest request,
                                   @RequestHeader("aorta-token") String aortaToken) {
        try {
            // Body fields are checked before the header, so a request that is missing both gets
            // COMMON_20011 rather than OAUTH_80002.
            if (StringUtils.isEmpty(consoleProxyRequest) || StringUtils.isEmpty(request) || StringUtils.isEmpty(request.getScheme()) ||
                    StringUtils.isEmpty(consoleProxyRequest.getServerInstanceId()) ||
                    StringUtils.isEmpty(consoleProxyRequest.getAreaCode()) ||
                    StringUtils.isEmpty(consoleProxyRequest.getConsoleToken())) {
                return this.failI18n(ResultEnum.COMMON_20011);
            }
            if (StringUtils.isEmpty(aortaToken)) {
                return this.failI18n(ResultEnum.OAUTH_80002);
            }
            // 后执行校验固定参数判断合法性
            String consoleToken = EncryptSha256Util.getSha256Str(aortaToken + consoleProxyRequest.getServerInstanceId());
            // The client token must equal, exactly and case-sensitively, the digest string
            // getSha256Str returns for the header value followed by the instance id; for example,
            // header abc and instance 42 hash the text abc42.
            if(!consoleProxyRequest.getConsoleToken().equals(consoleToken)){
                return Result.failEnum(ResultEnum.CLOUDSTACK_10074);
            }
            // The service is handed only the body object, so the scheme (http or https) reaches it
            // through this field.
            consoleProxyRequest.setScheme(request.getScheme());
            log.info("通过参数认证,其中参数有:Scheme="+request.getScheme()+",ServerInstanceId="+consoleProxyRequest.getServerInstanceId()+",AreaCode="+
                    consoleProxyRequest.getAreaCode());
            return this.resultI18n(consoleProxyService.getServerConsole(consoleProxyRequest));
        } catch (Exception e) {
            // Only the message is logged, not the stack trace, and the caller sees
            // CLOUDSTACK_10075 whatever failed, including a failure inside the service.
            log.error(e.getMessage());
            return this.failI18n(ResultEnum.CLOUDSTACK_10075);
        }
    }



    /**
     * 控制台离开页面请求
     */
    @PostMapping("/exitConsole")
    public Result exitConsole(@RequestBody ConsoleProxyRequest consoleProxyRequest) {
        try{
            // Unlike getServerConsole, this path reads no header and performs no digest check; a
            // console token that is merely present is enough to reach the service.
            if (StringUtils.isEmpty(consoleProxyRequest) || StringUtils.isEmpty(consoleProxyRequest.getConsoleToken())){
                return this.failI18n(ResultEnum.COMMON_20011);
            }
            return this.resultI18n(consoleProxyService.exitConsole(consoleProxyRequest));
        }catch (Exception e){
            log.error(e.getMessage());
            return this.failI18n(ResultEnum.CLOUDSTACK_10076);
        }
    }


}
