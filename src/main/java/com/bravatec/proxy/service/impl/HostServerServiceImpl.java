/*
 * Manages HostServer records on top of MyBatis-Plus ServiceImpl; the console service queries these
 * records by IP, area and a type such as HOST or PROXY. Paging runs through the mapper with
 * PageHelper, single reads copy the entity into a DTO, and writes stamp audit fields from
 * JwtTokenUtil.getUserId. Deletion is soft: delHostServer sets is_delete to 1 and cancelHostServer
 * sets it back to 0. The console lookups match only rows where it is 0.
 */
package com.bravatec.proxy.service.impl;

import com.bravatec.common.model.entity.PageResult;
import com.bravatec.common.model.entity.QueryRequest;
import com.bravatec.common.model.language.ResultEnum;
import com.bravatec.common.model.response.Result;
import com.bravatec.common.model.utils.IdGenerator;
import com.bravatec.proxy.mapper.HostServerMapper;
import com.bravatec.proxy.model.dto.HostServerDto;
import com.bravatec.proxy.model.entity.HostServer;
import com.bravatec.proxy.model.request.HostServerRequest;
import com.bravatec.proxy.service.HostServerService;
import com.bravatec.token.utils.JwtTokenUtil;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
public class HostServerServiceImpl extends ServiceImpl<HostServerMapper, HostServer> implements HostServerService {

    @Autowired
    HostServerMapper hostServerMapper;

    @Override
    public PageResult findHostServerPage(QueryRequest queryRequest) {
        int pageNum = queryRequest.getPageNum();
        int pageSize = queryRequest.getPageSize();
        String order = queryRequest.getOrder();
        String sort = queryRequest.getSort();
        Map<String, Object> parameters = queryRequest.getParameters();
        if (StringUtils.isEmpty(parameters)) {
            parameters = new HashMap<>();
        }
        // The default ordering, createdDate desc, applies only when both order and sort are empty.
        // If just one is given, both are copied as they are, so the other may be null.
        if (StringUtils.isEmpty(order) && StringUtils.isEmpty(sort)) {
            parameters.put("order", "createdDate");
            parameters.put("sort", "desc");
        } else {
            parameters.put("order", queryRequest.getOrder());
            parameters.put("sort", queryRequest.getSort());
        }
        // 获取分页数据
        PageHelper.startPage(pageNum, pageSize);
        PageInfo pageInfo = PageInfo.of(hostServerMapper.findHostServerPage(parameters));
        return new PageResult(pageInfo);
    }

    @Override
    public List<Map<String, Object>> findHostServerList(Map<String, Object> parameters) {
        return hostServerMapper.findHostServerList(parameters);
    }

    @Override
    public HostServerDto getHostServer(Long hostServerId) {
        try {
            HostServer hostServer = getById(hostServerId);
            if (StringUtils.isEmpty(hostServer)) {
                return null;
            }
            HostServerDto hostServerDto = new HostServerDto();
            // Commons BeanUtils takes the destination first, unlike Spring's BeanUtils, so this
            // copies entity properties into the DTO. Any exception from the lookup or the copy is
            // printed and turned into null, the same result as a missing id.
            BeanUtils.copyProperties(hostServerDto, hostServer);
            return hostServerDto;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    @Transactional
    public Result insertHostServer(HostServerRequest hostServerRequest) throws Exception {
        if (StringUtils.isEmpty(hostServerRequest)) {
            return Result.failEnum(ResultEnum.COMMON_20011);
        }
        HostServer hostServer = new HostServer();
        // The request is copied first and id, createdDate and createdBy are set afterwards. Values
        // sent in the request for those fields are therefore overwritten.
        BeanUtils.copyProperties(hostServer, hostServerRequest);
        hostServer.setId(IdGenerator.getId());
        hostServer.setCreatedDate(new Date());
        hostServer.setCreatedBy(JwtTokenUtil.getUserId());
        if (save(hostServer)) {
            return Result.succeed("success");
        }
        return Result.failEnum(ResultEnum.COMMON_20004);
    }

    @Override
    @Transactional
    public Result updateHostServer(HostServerRequest hostServerRequest) throws Exception {
        HostServer hostServer = getById(hostServerRequest.getId());
        if (StringUtils.isEmpty(hostServer)) {
            return Result.failEnum(ResultEnum.COMMON_20012);
        }
        // Request properties are copied onto the loaded row, and updatedBy and updatedDate are set
        // afterwards so the request cannot supply them. saveOrUpdate then updates, because the row
        // already carries an existing id.
        BeanUtils.copyProperties(hostServer, hostServerRequest);
        hostServer.setUpdatedBy(JwtTokenUtil.getUserId());
        hostServer.setUpdatedDate(new Date());
        if (saveOrUpdate(hostServer)) {
            return Result.succeed("success");
        }
        return Result.failEnum(ResultEnum.COMMON_20005);
    }

    @Override
    @Transactional
    public Result delHostServer(Long hostServerId) throws Exception {
        HostServer hostServer = getById(hostServerId);
        if (StringUtils.isEmpty(hostServer)) {
            return Result.failEnum(ResultEnum.COMMON_20012);
        }
        // Soft delete: the row stays in place, flagged 1, and the console lookups filter it out
        // with their is_delete = 0 condition. Success is returned once the row is found.
        hostServer.setIsDelete((byte) 1);
        hostServer.setUpdatedDate(new Date());
        hostServer.setUpdatedBy(JwtTokenUtil.getUserId());
        saveOrUpdate(hostServer);
        return Result.succeed("success");
    }

    @Override
    @Transactional
    public Result cancelHostServer(Long hostServerId) throws Exception {
        HostServer hostServer = getById(hostServerId);
        if (StringUtils.isEmpty(hostServer)) {
            return Result.failEnum(ResultEnum.COMMON_20012);
        }
        // Clears the soft-delete flag, which returns the row to the console lookups. On a row that
        // was never deleted, it only refreshes the update fields.
        hostServer.setIsDelete((byte) 0);
        hostServer.setUpdatedDate(new Date());
        hostServer.setUpdatedBy(JwtTokenUtil.getUserId());
        saveOrUpdate(hostServer);
        return Result.succeed("success");
    }
}
