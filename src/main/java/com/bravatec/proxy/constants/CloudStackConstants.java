package com.bravatec.proxy.constants;

/**
 * CloudStack Api参数及命令常量
 */
public final class CloudStackConstants {

    /** 查询实例信息 */
    public static final String LIST_VM = "listVirtualMachines";

    /** 查询宿主机信息 */
    public static final String LIST_HOSTS = "listHosts";

    /** 获取vnc所在的域*/
    final public static String START_CMD = " virsh dumpxml " + "`" + "virsh list --all | awk /'";
    /**  密码后缀 */
    final public static String END_PASSWORD_CMD = "'/'{print $1}'" + "`" + " --security-info |"
            + " awk -F \\' '/passwd/{print $10}'" + " ";
    /**  端口号后缀 */
    final public static String END_PORT_CMD   = "'/'{print $1}'" + "`" + " --security-info |"
            + " awk -F \\' '/passwd/{print $4}'" + " ";
}
