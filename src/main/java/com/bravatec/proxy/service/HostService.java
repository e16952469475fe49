/*
 * Looks up one host as a HostDto. HostServiceImpl returns the first listed host, or null.
 */
package com.bravatec.proxy.service;

import com.bravatec.proxy.model.dto.HostDto;
import com.bravatec.proxy.model.request.HostRequest;

public interface HostService {

    HostDto getHosts(HostRequest hostRequest) throws Exception;

}
