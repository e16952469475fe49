-- Stand-in data: the KVM host stand-in (HOST), the area's noVNC proxy (PROXY; nothing has to
-- listen there) and a server instance whose instance_id is the CloudStack stand-in's VM.
INSERT IGNORE INTO host_server (id, area_code, server_ip, server_port, server_user_name, server_password, server_type, created_date, is_delete)
VALUES (1, 'Asia', '127.0.0.1', 2222, 'kvmstub', 'kvmstub-pass', 'HOST', NOW(), 0),
       (2, 'Asia', '127.0.0.1', 6080, NULL, NULL, 'PROXY', NOW(), 0);
INSERT IGNORE INTO server_instance (id, user_id, instance_id, instance_name, area_code, instance_status, business_status, created_date, is_delete)
VALUES (1001, 1, '6f1c2d3e-0001-4a5b-9c8d-000000000001', 'demo-vm', 'Asia', 'Running', 1, NOW(), 0);
