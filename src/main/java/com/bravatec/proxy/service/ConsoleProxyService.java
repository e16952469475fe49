/*
 * Declares opening and closing a server console, each driven by a ConsoleProxyRequest and answered
 * with a Result.
 */
package com.bravatec.proxy.service;

import com.bravatec.common.model.response.Result;
import com.bravatec.proxy.model.request.ConsoleProxyRequest;

/**
 * 控制台
 */
public interface ConsoleProxyService {

    Result getServerConsole(ConsoleProxyRequest consoleProxyRequest) throws Exception;

    Result exitConsole(ConsoleProxyRequest consoleProxyRequest) throws Exception;

}
