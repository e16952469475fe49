/* Stand-in for the maker's shared library (not served here): only the members this service calls. */
package com.bravatec.common.model.entity;

import lombok.Data;

@Data
public class BaseRequest {
    private Long id;
}
